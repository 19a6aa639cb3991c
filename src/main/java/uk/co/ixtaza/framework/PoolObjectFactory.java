package uk.co.ixtaza.framework;

/**
 * Makes the objects a Pool hands out when it has none free.
 */
public interface PoolObjectFactory {
	/**
	 * Called only when the pool has no free object; the result is cast to the pool's type.
	 */
	Object createObject();
}
