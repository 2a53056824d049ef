package mm.purchasesdk.dialog;

public class PurchaseState {
	// 0: no order runs, 1: the order is sent, 2: its answer is in
	public static volatile int state = 0;
}
