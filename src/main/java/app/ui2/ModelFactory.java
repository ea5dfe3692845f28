/*
 * Creates one re.MessageItem from one tg.MessageUiModel.
 */
package app.ui2;

public interface ModelFactory {
    re.MessageItem create(tg.MessageUiModel message);
}
