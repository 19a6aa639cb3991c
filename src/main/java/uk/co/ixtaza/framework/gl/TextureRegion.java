package uk.co.ixtaza.framework.gl;

/**
 * A rectangle of a texture, given in the texture's pixels from its top left corner.
 */
public class TextureRegion {
	public final float u1, v1;
	public final float u2, v2;
	public final float width, height;
	public final Texture texture;

	public TextureRegion(Texture texture, float x, float y, float width, float height) {
		// Fractions of the texture size, e.g. x 64 on a 256 wide texture gives u1 0.25. The
		// texture's width and height must not be zero.
		this.u1 = x / texture.width;
		this.v1 = y / texture.height;
		this.u2 = this.u1 + width / texture.width;
		this.v2 = this.v1 + height / texture.height;
		this.width = width;
		this.height = height;
		this.texture = texture;
	}
}
