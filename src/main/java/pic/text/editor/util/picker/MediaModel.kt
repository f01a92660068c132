/*
 * Carries one picked item's location as a string.
 */
package pic.text.editor.util.picker

class MediaModel(val path: String)
