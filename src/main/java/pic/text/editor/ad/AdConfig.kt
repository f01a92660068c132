/*
 * Process-wide switch; when true, AdFragment skips the video ad entirely.
 */
package pic.text.editor.ad

object AdConfig {
    var adDisable = false
}
