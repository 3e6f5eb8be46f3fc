// Stand-in for the app's SOAP 1.2 web service and its two pages, on 127.0.0.1: it answers from data.txt
// beside it and from the readings it records. Run: java -cp target/classes service.SoapService <port>
// (0 for a free one); the service URL is /service.asmx, the pages are under /.
package service;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class SoapService {
	private static final Pattern OPERATION = Pattern.compile("</(\\w+)>\\s*</[\\w:]*Body>");
	private static final Pattern PARAMETER = Pattern.compile("<(\\w+)>([^<]*)</\\1>");

	private final List<String[]> operators = new ArrayList<>(), events = new ArrayList<>(), visitors = new ArrayList<>();
	// Each reading: solicitacao_id, visitor's code, device
	private final List<String[]> readings = new ArrayList<>();

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]));
		System.out.println("Listening on http://127.0.0.1:" + server.getAddress().getPort() + "/");
	}

	public static HttpServer start(int port) throws IOException {
		SoapService service = new SoapService();
		Map<String, List<String[]>> kinds = Map.of("operator", service.operators, "event", service.events, "visitor", service.visitors);
		try (InputStream in = SoapService.class.getResourceAsStream("data.txt")) {
			for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
				String[] f = line.split("\\|", -1);
				if (kinds.containsKey(f[0]))
					kinds.get(f[0]).add(f);
			}
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", service::handle);
		server.start();
		return server;
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&"))
			query.put(pair.replaceAll("=.*", ""), URLDecoder.decode(pair.replaceAll("^[^=]*=?", ""), StandardCharsets.UTF_8));
		if (path.endsWith("meldenia_pe_visitantes.aspx"))
			send(exchange, 200, "text/html", visitorsPage(query.getOrDefault("key1", "")));
		else if (path.endsWith("meldenia_pe_info.aspx"))
			send(exchange, 200, "text/html", infoPage(query.getOrDefault("key1", "")));
		else if (!exchange.getRequestMethod().equals("POST"))
			send(exchange, 405, "text/plain", "POST only");
		else if (!String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("application/soap+xml"))
			send(exchange, 415, "text/plain", "Content-Type must be application/soap+xml");
		else
			soap(exchange, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
	}

	private void soap(HttpExchange exchange, String body) throws IOException {
		Matcher op = OPERATION.matcher(body);
		Map<String, String> p = new HashMap<>();
		for (Matcher m = PARAMETER.matcher(body); m.find();)
			p.put(m.group(1), unescape(m.group(2)));
		String operation = op.find() ? op.group(1) : "";
		String result;
		switch (operation) {
		case "ExecutaLogin": result = login(p.get("username"), p.get("password")); break;
		case "RetornaEventos": result = eventsJson(1, p.get("operador_id")); break;
		case "RetornaUMEvento": result = eventsJson(2, p.get("contrato_id")); break;
		case "RetornaColetorDados": result = solicitacao(p.get("contrato_id")); break;
		case "ValidaCodigo": result = validate(p.get("barcode"), p.get("solicitacao_id"), p.get("DeviceID")); break;
		default:
			send(exchange, 500, "application/soap+xml", envelope("<soap:Fault><soap:Code><soap:Value>soap:Sender</soap:Value></soap:Code>"
					+ "<soap:Reason><soap:Text xml:lang=\"en\">Unknown operation " + escape(operation) + "</soap:Text></soap:Reason></soap:Fault>"));
			return;
		}
		send(exchange, 200, "application/soap+xml; charset=utf-8", envelope("<" + operation + "Response xmlns=\"http://tempuri.org/\"><"
				+ operation + "Result>" + escape(result) + "</" + operation + "Result></" + operation + "Response>"));
	}

	private String login(String login, String password) {
		for (String[] o : operators)
			if (o[1].equals(login) && o[2].equals(password))
				return "[" + login + "](" + password + "){" + o[3] + "}:" + o[4] + ";";
		return "[" + login + "](" + password + "){0}:;";
	}

	private String eventsJson(int field, String value) throws IOException {
		StringBuilder json = new StringBuilder("[");
		for (String[] e : events) {
			if (!e[field].equals(value))
				continue;
			json.append(json.length() > 1 ? "," : "").append("{\"contrato_id\":").append(e[2]).append(",\"EVENTONOME\":\"").append(jsonText(e[3]))
					.append("\",\"ESTANDE\":\"").append(jsonText(e[4])).append("\",\"LOGO\":\"").append(logo(e[5])).append("\"}");
		}
		return json.append("]").toString();
	}

	// A small PNG of the event's one colour, in base64; "" for an event without a colour
	private static String logo(String rgb) throws IOException {
		if (rgb.isEmpty())
			return "";
		BufferedImage image = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 64; x++)
			for (int y = 0; y < 32; y++)
				image.setRGB(x, y, Integer.parseInt(rgb, 16));
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		return Base64.getEncoder().encodeToString(png.toByteArray());
	}

	// The contract's solicitacao_id; "" for an unknown contract or one without
	private String solicitacao(String contratoId) {
		for (String[] e : events)
			if (e[2].equals(contratoId))
				return e[6];
		return "";
	}

	private boolean knownSolicitacao(String id) {
		for (String[] e : events)
			if (!e[6].isEmpty() && e[6].equals(id))
				return true;
		return false;
	}

	private String[] visitor(String code) {
		for (String[] v : visitors)
			if (v[1].equals(code))
				return v;
		return null;
	}

	private String validate(String code, String solicitacaoId, String device) {
		if (!knownSolicitacao(solicitacaoId))
			return "{}(Coletor de dados " + solicitacaoId + " não encontrado)";
		String[] v = visitor(code);
		if (v == null)
			return "{}(Código não reconhecido||" + code + ")";
		readings.add(new String[] {solicitacaoId, code, device});
		return "{OK}(" + v[2] + "||" + v[3] + ")";
	}

	private String visitorsPage(String solicitacaoId) {
		if (!knownSolicitacao(solicitacaoId))
			return page("<p>Solicitação " + escape(solicitacaoId) + " não encontrada.</p>");
		Map<String, String> devices = new LinkedHashMap<>();
		for (String[] r : readings)
			if (r[0].equals(solicitacaoId))
				devices.putIfAbsent(r[1], r[2]);
		StringBuilder html = new StringBuilder("<h1>Visitantes</h1><ul>");
		for (Map.Entry<String, String> reading : devices.entrySet()) {
			String[] v = visitor(reading.getKey());
			html.append("<li>").append(escape(v[2])).append(" - ").append(escape(v[3])).append(" (").append(escape(reading.getValue())).append(")")
					.append(" <a href=\"site:[").append(escape(v[4])).append("]\">Site</a>")
					.append(" <a href=\"whats:[").append(escape(v[5])).append("]\">WhatsApp</a>")
					.append(" <a href=\"mail:[").append(escape(v[6])).append("]\">E-mail</a>")
					.append(" <a href=\"phone:[").append(escape(v[7])).append("]\">Telefone</a></li>");
		}
		return page(html.append("</ul><p>Total: ").append(devices.size()).append("</p>").toString());
	}

	private String infoPage(String solicitacaoId) {
		if (!knownSolicitacao(solicitacaoId))
			return page("<p>Solicitação " + escape(solicitacaoId) + " não encontrada.</p>");
		int count = 0;
		Set<String> codes = new LinkedHashSet<>(), devices = new LinkedHashSet<>();
		for (String[] r : readings) {
			if (r[0].equals(solicitacaoId)) {
				count++;
				codes.add(r[1]);
				devices.add(r[2]);
			}
		}
		return page("<h1>Estatísticas</h1><p>Leituras: " + count + "</p><p>Visitantes: " + codes.size() + "</p><p>Dispositivos: " + devices.size() + "</p>");
	}

	private static String page(String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
	}

	private static String envelope(String body) {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\"><soap:Body>"
				+ body + "</soap:Body></soap:Envelope>";
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static String unescape(String text) {
		return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
	}

	private static String jsonText(String text) {
		return text.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type.contains("charset") ? type : type + "; charset=utf-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
