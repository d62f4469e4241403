package dont.media;

/** Base class of SharedBaseImpl. */
abstract class SharedBase {
}
