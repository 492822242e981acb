/*
 * Empty serializable type; an instance carries nothing but its class.
 */
package edu.weltedor.cap.common.dal.domain;

import java.io.Serializable;

/**
 * 
 * null 缓存时使用
 *
 */
public class NullCacheObject implements Serializable {
	private static final long serialVersionUID = -6000176996033917937L;
}
