/*
 * Empty subclass of the AndroidX Fragment that adds no fields or behavior.
 */
package app.scanimage;

public class AppBaseFragment extends androidx.fragment.app.Fragment {
}
