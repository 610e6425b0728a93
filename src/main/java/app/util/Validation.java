package app.util;

/**
 * Argument checks for {@link ScreenSize} (its only caller): a size must be a finite number.
 */
final class Validation {

	private Validation() {
	}

	/**
	 * Returns the value unchanged; throws IllegalArgumentException naming the argument when it is
	 * NaN or infinite.
	 */
	static float checkValue(final float value, final String name) {
		if (Float.isNaN(value)) {
			throw new IllegalArgumentException(name + " must not be NaN");
		}
		if (Float.isInfinite(value)) {
			throw new IllegalArgumentException(name + " must not be infinite");
		}
		return value;
	}
}
