/*
 * Abstract base for the add-notes layout binding: it forwards the binding component, root view and
 * local field count to NoVariablesBinding, then keeps one ImageView, two TextViews and two
 * EditTexts as final public fields, so a subclass only resolves the views and hands them in.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import databinding.NoVariablesBinding;

public abstract class AddNotesBaseBinding extends NoVariablesBinding {
    public static final int INIT_MARKER;

    static {
        INIT_MARKER = 0;
    }

    public final ImageView addNotesBack;

    public final TextView addNotesBt;

    public final EditText addNotesContent;

    public final EditText addNotesTitle;

    public final TextView notesDelete;

    /**
     * Each view is stored exactly as given, with no null or type checks beyond the parameter
     * types.
     */
    public AddNotesBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView addNotesBack, TextView addNotesBt, EditText addNotesContent, EditText addNotesTitle, TextView notesDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addNotesBack = addNotesBack;
        this.addNotesBt = addNotesBt;
        this.addNotesContent = addNotesContent;
        this.addNotesTitle = addNotesTitle;
        this.notesDelete = notesDelete;
    }
}
