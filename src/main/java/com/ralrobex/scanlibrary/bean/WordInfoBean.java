/*
 * Holds text recognition lines as Words, with words_result_num kept apart from the list's size.
 * Words is also the value type of IDCardBean's field map.
 */
package com.ralrobex.scanlibrary.bean;

import java.util.List;

/**
 * The text recognition reply: the lines read from the picture.
 */
public class WordInfoBean {

    private List<Words> words_result;
    private int words_result_num;

    public List<Words> getWords_result() {
        return words_result;
    }

    public int getWords_result_num() {
        return words_result_num;
    }

    /**
     * One line of text.
     */
    public static class Words {
        private String words;

        public String getWords() {
            return words;
        }
    }
}
