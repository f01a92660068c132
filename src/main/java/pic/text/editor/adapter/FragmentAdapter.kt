/*
 * Pages over a fixed fragment list by index; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the
 * shown fragment reaches resumed, and the others stay started.
 */
package pic.text.editor.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int) = fragments[position]

    override fun getCount() = fragments.size
}
