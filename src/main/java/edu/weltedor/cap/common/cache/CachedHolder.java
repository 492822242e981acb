package edu.weltedor.cap.common.cache;

import edu.weltedor.cap.common.MemCached;

import net.sf.ehcache.Ehcache;
import net.sf.ehcache.Element;

/**
 * MemCached over one Ehcache cache; the telnet console reaches the same cache through getCache.
 */
public class CachedHolder<K, V> implements MemCached<K, V> {
	private Ehcache cache;

	@SuppressWarnings("unchecked")
	@Override
	public V get(K key) {
		Element element = cache.get(key);
		return element == null ? null : (V) element.getObjectValue();
	}

	@Override
	public void put(K key, V value) {
		cache.put(new Element(key, value));
	}

	public void remove(K key) {
		cache.remove(key);
	}

	public Ehcache getCache() {
		return cache;
	}

	public void setCache(Ehcache cache) {
		this.cache = cache;
	}
}
