// Stand-in for the HttpUtils2 library's HttpJob: one HTTP request, its answer and its outcome.
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.BA;

import java.nio.charset.StandardCharsets;

public class httpjob {
	public static class Request {
		String url, contentType = "application/x-www-form-urlencoded";
		byte[] body;

		public void SetContentType(String contentType) {
			this.contentType = contentType;
		}
	}

	public String _jobname = "";
	public boolean _success;
	public String _errormessage = "";
	BA ba;
	Object target;
	Request request;
	byte[] response = new byte[0];

	public String _initialize(BA ba, String name, Object target) {
		this.ba = ba;
		this._jobname = name;
		this.target = target;
		return "";
	}

	// The request goes out once the current event has ended, so settings made after this call apply.
	public String _poststring(String url, String text) {
		request = new Request();
		request.url = url;
		request.body = text.getBytes(StandardCharsets.UTF_8);
		final httpjob job = this;
		BA.handler.post(new Runnable() {
			public void run() {
				httputils2service._submitjob(job);
			}
		});
		return "";
	}

	public Request _getrequest() {
		return request;
	}

	public String _getstring() {
		return new String(response, StandardCharsets.UTF_8);
	}

	public String _release() {
		response = new byte[0];
		return "";
	}
}
