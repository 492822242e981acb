/*
 * Stand-in for the platform framework that hosts this module (the maker's, not available here):
 * only the members this module calls.
 */
package edu.weltedor.common.serialization.bytebean;

/**
 * Marks a bean that the host encodes field by field; the encoding is the host's.
 */
public interface ByteBean {
}
