/*
 * Empty abstract base over the AndroidX Fragment that adds no members.
 */
package app.zodiac;

public abstract class BaseFragment extends androidx.fragment.app.Fragment {
}
