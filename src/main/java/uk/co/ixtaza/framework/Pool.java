package uk.co.ixtaza.framework;

import java.util.ArrayList;
import java.util.List;

/**
 * Reuses objects: newObject takes a freed one or makes a new one; free keeps at most maxSize.
 */
public class Pool<T> {
	private final PoolObjectFactory factory;
	private final int maxSize;
	private final List<T> freeObjects;

	public Pool(PoolObjectFactory factory, int maxSize) {
		this.factory = factory;
		this.maxSize = maxSize;
		this.freeObjects = new ArrayList<T>(maxSize);
	}

	@SuppressWarnings("unchecked")
	public T newObject() {
		if (freeObjects.isEmpty())
			return (T) factory.createObject();
		// Taking from the end means no elements shift.
		return freeObjects.remove(freeObjects.size() - 1);
	}

	public void free(T object) {
		// Beyond maxSize a freed object is simply dropped; freeing the same object twice stores it
		// twice.
		if (freeObjects.size() < maxSize)
			freeObjects.add(object);
	}
}
