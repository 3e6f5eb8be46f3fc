// Stand-in for the HttpUtils2 library's service: sends a job's request on a background thread, then
// raises jobdone(job) on the main thread in the job's target module.
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class httputils2service {
	public static String _process_globals() {
		return "";
	}

	static void _submitjob(final httpjob job) {
		final httpjob.Request request = job.request;
		new Thread(new Runnable() {
			public void run() {
				boolean success = false;
				String error = "";
				byte[] answer = new byte[0];
				try {
					// No timeout is set on this connection, so HttpURLConnection waits as long as
					// the server takes, unlike HttpUtils2, whose requests give up after 30 seconds
					// unless another timeout is set.
					HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
					connection.setDoOutput(true);
					connection.setRequestProperty("Content-Type", request.contentType);
					try (OutputStream out = connection.getOutputStream()) {
						out.write(request.body);
					}
					int status = connection.getResponseCode();
					success = status >= 200 && status < 300;
					answer = readAll(success ? connection.getInputStream() : connection.getErrorStream());
					if (!success)
						error = status + " " + connection.getResponseMessage();
				} catch (Exception e) {
					error = e.toString();
				}
				final boolean done = success;
				final String message = error;
				final byte[] body = answer;
				BA.handler.post(new Runnable() {
					public void run() {
						job._success = done;
						job._errormessage = message;
						job.response = body;
						Class<?> module = job.target instanceof Class ? (Class<?>) job.target : job.target.getClass();
						try {
							module.getMethod("_jobdone", httpjob.class).invoke(null, job);
						} catch (Exception e) {
							throw new RuntimeException(e);
						}
					}
				});
			}
		}, "httpjob " + job._jobname).start();
	}

	private static byte[] readAll(InputStream in) throws java.io.IOException {
		if (in == null)
			return new byte[0];
		try (InputStream input = in) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			input.transferTo(out);
			return out.toByteArray();
		}
	}
}
