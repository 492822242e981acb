/*
 * Stand-in for the platform framework that hosts this module (the maker's, not available here):
 * only the members this module calls.
 */
package edu.weltedor.common.dispatcher.course;

/**
 * Marks a class whose @BizMethod methods the dispatcher calls.
 */
public interface BusinessCourse {
}
