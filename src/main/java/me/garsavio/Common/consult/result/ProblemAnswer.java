/*
 * JSON bean pairing a question, read from the ask key, with its answer and with the answering
 * doctor as a nested Doctor2.
 */
package me.garsavio.Common.consult.result;

import me.garsavio.Common.consult.Doctor2;
import me.garsavio.G7Annotation.annotation.JsonField;

public class ProblemAnswer extends ResultTemplate
{
    @JsonField(key = "answer", defaultValue = "")
    private String mAnswer;

    @JsonField(key = "id")
    private int mProblemId;

    @JsonField(key = "ask", defaultValue = "")
    private String mQuestion;

    /**
     * Declared as an annotated Doctor2 field, unlike PediaDetail, which parses its doctors by
     * hand.
     */
    @JsonField(key = "doctor")
    private Doctor2 mDoctor;

    public String getQuestion()
    {
        return this.mQuestion;
    }

    public String getAnswer()
    {
        return this.mAnswer;
    }

    public Doctor2 getDoctor()
    {
        return mDoctor;
    }
}
