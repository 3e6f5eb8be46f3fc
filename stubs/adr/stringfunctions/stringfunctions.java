// Stand-in for the StringFunctions library, with the members this project calls under their given names.
package adr.stringfunctions;

public class stringfunctions {
	// The text between the first start and the next end after it; "" when either is missing.
	public String _vvvv6(String text, String start, String end) {
		int from = text.indexOf(start);
		int to = from < 0 ? -1 : text.indexOf(end, from + start.length());
		return to < 0 ? "" : text.substring(from + start.length(), to);
	}

	public String _vvvvvv1(String text) {
		return text.trim();
	}

	public String _vvvvvvv4(String text) {
		return text.trim();
	}

	// The text's numeric value; 0 for text that is not a number.
	public double _vvvvvvv6(String text) {
		try {
			return Double.parseDouble(text.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public String _vvv6(String text, long length) {
		return text.substring(0, (int) Math.min(length, text.length()));
	}

	public String _vvv3(String text, String find, String replacement) {
		return text.replace(find, replacement);
	}
}
