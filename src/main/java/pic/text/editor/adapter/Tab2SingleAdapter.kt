/*
 * Binds rows exactly as BizhiAdapter does, under its own type.
 */
package pic.text.editor.adapter

class Tab2SingleAdapter : BizhiAdapter()
