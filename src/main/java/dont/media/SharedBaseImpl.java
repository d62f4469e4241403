/*
 * Final subclass of SharedBase that adds no members of its own.
 */
package dont.media;

final class SharedBaseImpl extends SharedBase{
}
