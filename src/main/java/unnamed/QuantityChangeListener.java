package unnamed;

/** Told when a quantity picker's value changes. */
public interface QuantityChangeListener {
	void onValueChanged(int value);
}
