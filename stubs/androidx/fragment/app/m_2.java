package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in: androidx Fragment under the shortened name the project's fragments extend. Each short
 * member hands on to the real Fragment member it stands for, so the fragments' lines stay as written.
 */
public class m_2 extends Fragment {

    /** Set by a subclass's {@link #S()} where the original set Fragment's "called" flag. */
    public boolean I;

    /** onCreateView. */
    public View M(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onViewCreated. */
    public void W(View view, Bundle savedInstanceState) {
    }

    /** onResume. */
    public void S() {
        I = true;
    }

    /** onActivityResult. */
    public void J(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return M(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        W(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        S();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        J(requestCode, resultCode, data);
    }

    /** getActivity. */
    public final FragmentActivity i() {
        return getActivity();
    }

    /** getContext. */
    public final Context m() {
        return getContext();
    }

    /** requireActivity. */
    public final FragmentActivity d0() {
        return requireActivity();
    }

    /** requireContext. */
    public final Context e0() {
        return requireContext();
    }

    /** getResources. */
    public final Resources z() {
        return getResources();
    }

    /** startActivity. */
    public final void o0(Intent intent) {
        startActivity(intent);
    }

    /** startActivityForResult. */
    public final void p0(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }
}
