/*
 * Contract for decorating a word, with an upper limit and replacement text.
 */
package edu.weltedor.cap.common.keyword.decorate;

public interface DecoratorHandler {
    String decorate(String word);

    int getUpperLimit();

    String getReplaceText();
}
