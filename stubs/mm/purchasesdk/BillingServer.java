// Stand-in for the MM billing server, which can't be had here: it takes each order and answers
// unpaid (401), unless a test's own call sets the answer (102 ordered, 104 already bought).
package mm.purchasesdk;

import java.util.ArrayList;
import java.util.List;

public class BillingServer {
	public static final List<String> orders = new ArrayList<>();
	private static int answer = 401;

	public static void setAnswer(int code) {
		answer = code;
	}

	public static synchronized int order(String payCode) {
		orders.add(payCode);
		return answer;
	}
}
