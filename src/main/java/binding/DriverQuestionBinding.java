package binding;


import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the driving-test screen: the list of question cards.
 */
public final class DriverQuestionBinding {

    public final RecyclerView questionList;

    public DriverQuestionBinding(RecyclerView questionList) {
        this.questionList = questionList;
    }
}
