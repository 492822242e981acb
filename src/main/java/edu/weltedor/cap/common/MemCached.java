package edu.weltedor.cap.common;

/**
 * A cache that the services read first and fill after a database lookup.
 */
public interface MemCached<K, V> {
	V get(K key);

	void put(K key, V value);
}
