package unnamed;

/**
 * Stand-in for the wallet payment SDK's check of a result's signature against the pay request
 * (1: the signature is wrong). The stand-in payer signs nothing, so there is nothing to refuse.
 */
public final class PayResultParser {
	public PayResultParser(String result) {
	}

	public int parse(String request) {
		return 2;
	}
}
