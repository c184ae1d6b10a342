/*
 * Gathers the fifteen views of the zodiac details screen, fourteen texts and one age list, into
 * final fields set once by the constructor, so that the screen fills each labelled text and the
 * age list through these fields instead of looking the views up again.
 */
package binding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the Chinese-zodiac details screen: the labelled texts and the age table.
 */
public final class ZodiacDetailsBinding {

    public final TextView nameText;
    public final TextView yearsText;
    public final TextView directionText;
    public final TextView colorText;
    public final TextView numberText;
    public final TextView flowerText;
    public final TextView fortuneText;
    public final TextView careerText;
    public final TextView loveText;
    public final TextView personalityText;
    public final TextView strengthsText;
    public final TextView weaknessesText;
    public final TextView behaviorText;
    public final TextView ageTitleText;
    /**
     * The only view that is not a text: a RecyclerView, so the number of age rows is whatever its
     * adapter supplies.
     */
    public final RecyclerView ageList;

    public ZodiacDetailsBinding(TextView nameText,
            TextView yearsText,
            TextView directionText,
            TextView colorText,
            TextView numberText,
            TextView flowerText,
            TextView fortuneText,
            TextView careerText,
            TextView loveText,
            TextView personalityText,
            TextView strengthsText,
            TextView weaknessesText,
            TextView behaviorText,
            TextView ageTitleText,
            RecyclerView ageList) {
        // Each argument is kept unchanged in the field of the same name, in declaration order, and
        // no argument is checked for null.
        this.nameText = nameText;
        this.yearsText = yearsText;
        this.directionText = directionText;
        this.colorText = colorText;
        this.numberText = numberText;
        this.flowerText = flowerText;
        this.fortuneText = fortuneText;
        this.careerText = careerText;
        this.loveText = loveText;
        this.personalityText = personalityText;
        this.strengthsText = strengthsText;
        this.weaknessesText = weaknessesText;
        this.behaviorText = behaviorText;
        this.ageTitleText = ageTitleText;
        this.ageList = ageList;
    }
}
