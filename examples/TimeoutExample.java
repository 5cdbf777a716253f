import com.cisco.net.URLTimeoutConnection;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens an http URL with a timeout and prints the response code and the body,
 * or the exception that ended it. Arguments: URL TIMEOUT_MS.
 */
public class TimeoutExample {
	public static void main(String[] args) throws Exception {
		HttpURLConnection con = (HttpURLConnection)new URL(args[0]).openConnection();
		try {
			((URLTimeoutConnection)con).setTimeout(Integer.parseInt(args[1]));
			System.out.println("response code: " + con.getResponseCode());
			try (InputStream in = con.getInputStream()) {
				System.out.write(in.readAllBytes());
				System.out.println();
			}
		} catch (Exception e) {
			System.out.println(e);
		}
	}
}
