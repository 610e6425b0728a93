package app.util;

/**
 * Represents a width and height pair.
 */
public final class ScreenSize {

	private final float width;

	private final float height;

	/**
	 * Construct a new instance.
	 */
	public ScreenSize(final float width, final float height) {
		super();
		this.width = Validation.checkValue(width, "width");
		this.height = Validation.checkValue(height, "height");
	}

	/**
	 * The height.
	 */
	public float getHeight() {
		return height;
	}

	/**
	 * The width.
	 */
	public float getWidth() {
		return width;
	}

	@Override
	public boolean equals(final Object other) {
		// Checks for identity.
		if (this == other)
			return true;
		// Checks that the other object is of the same type.
		if (!(other instanceof ScreenSize)) {
			return false;
		}

		final ScreenSize entity = (ScreenSize) other;

		// Exact float comparison with no tolerance.
		return (entity.width == width && entity.height == height);
	}

	@Override
	public int hashCode() {
		// XOR of the raw bit patterns; swapped sizes such as 1x2 and 2x1 hash alike.
		return Float.floatToIntBits(width) ^ Float.floatToIntBits(height);
	}

	@Override
	public String toString() {
		// Floats print with a decimal part, for example 1080.0x1920.0.
		return width + "x" + height;
	}

}
