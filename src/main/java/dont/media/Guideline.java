package dont.media;

/** A Widget that is only a horizontal or vertical guide line. */
public interface Guideline extends Widget {
}
