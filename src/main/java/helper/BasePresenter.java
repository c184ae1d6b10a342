package helper;

/**
 * Base of the picture tools' presenters, which hold their screen.
 */
public class BasePresenter {
}
