/*
 * Carries one lookup reply from the server plus two fields the device fills in after parsing. The
 * outer bean holds whole-word data, and ParaphraseListBean holds meanings per part of speech.
 * PhonicsDTODTO holds two splits, each a list of text parts plus a matching list of
 * phonetic-and-audio entries. Every field is plain storage with a getter and setter; nothing is
 * validated, and missing lists stay null.
 */
package com.pelralia.advenglish.bean;

import java.util.List;

/**
 * A word (or phrase) looked up while reading: phonetics, audio, meanings and its phonics splits. inPhrase
 * and pos are set on the device: whether it was tapped inside a phrase, and the index of the word tapped.
 */
public class WordDetailBean {
    private String word;
    /**
     * US and UK phonetics are separate strings, and either is null when the reply leaves it out.
     */
    private String usPhonetic;
    private String ukPhonetic;
    private String pronunciation;
    private String ukPronunciation;
    /**
     * Two meaning lists of the same element type, filled independently; nothing here merges or
     * orders them, so a screen must pick one or combine them itself.
     */
    private List<ParaphraseListBean> paraphraseList;
    private List<ParaphraseListBean> youdaoParaphraseList;
    /**
     * Null when the reply has no phonics data, so check it before reading the splits.
     */
    private PhonicsDTODTO phonicsDTO;
    /**
     * Not part of the reply: inPhrase defaults to false and pos to 0, so a bean never updated
     * reads like a tap on index 0 outside a phrase.
     */
    private boolean inPhrase;
    private int pos;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getUsPhonetic() {
        return usPhonetic;
    }

    public void setUsPhonetic(String usPhonetic) {
        this.usPhonetic = usPhonetic;
    }

    public String getUkPhonetic() {
        return ukPhonetic;
    }

    public void setUkPhonetic(String ukPhonetic) {
        this.ukPhonetic = ukPhonetic;
    }

    public String getPronunciation() {
        return pronunciation;
    }

    public void setPronunciation(String pronunciation) {
        this.pronunciation = pronunciation;
    }

    public String getUkPronunciation() {
        return ukPronunciation;
    }

    public void setUkPronunciation(String ukPronunciation) {
        this.ukPronunciation = ukPronunciation;
    }

    public List<ParaphraseListBean> getParaphraseList() {
        return paraphraseList;
    }

    public void setParaphraseList(List<ParaphraseListBean> paraphraseList) {
        this.paraphraseList = paraphraseList;
    }

    public List<ParaphraseListBean> getYoudaoParaphraseList() {
        return youdaoParaphraseList;
    }

    public void setYoudaoParaphraseList(List<ParaphraseListBean> youdaoParaphraseList) {
        this.youdaoParaphraseList = youdaoParaphraseList;
    }

    public PhonicsDTODTO getPhonicsDTO() {
        return phonicsDTO;
    }

    public void setPhonicsDTO(PhonicsDTODTO phonicsDTO) {
        this.phonicsDTO = phonicsDTO;
    }

    public boolean isInPhrase() {
        return inPhrase;
    }

    public void setInPhrase(boolean inPhrase) {
        this.inPhrase = inPhrase;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    /**
     * One part of speech and its meanings.
     */
    public static class ParaphraseListBean {
        /**
         * Same shape as the Kotlin Paraphrase but a different type, so moving meanings between
         * them means copying part and means.
         */
        private String part;
        private List<String> means;

        public String getPart() {
            return part;
        }

        public void setPart(String part) {
            this.part = part;
        }

        public List<String> getMeans() {
            return means;
        }

        public void setMeans(List<String> means) {
            this.means = means;
        }
    }

    /**
     * The word split for natural phonics and by syllable, each part with its phonetic and audio.
     */
    public static class PhonicsDTODTO {
        /**
         * Separate from the outer word and ukPronunciation; nothing copies one to the other, so
         * the two can differ.
         */
        private String word;
        private String ukPronunciation;
        /**
         * Parallel by position with phoneticPhonicsSplit: text part i pairs with entry i, e.g.
         * part 0 with phonetic 0, and nothing checks that the two sizes match.
         */
        private List<String> wordPhonicsSplit;
        private List<PhoneticPhonicsSplitDTO> phoneticPhonicsSplit;
        /**
         * The same pairing by index holds between wordSplit and phoneticSplit.
         */
        private List<String> wordSplit;
        private List<PhoneticSplitDTO> phoneticSplit;

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public String getUkPronunciation() {
            return ukPronunciation;
        }

        public void setUkPronunciation(String ukPronunciation) {
            this.ukPronunciation = ukPronunciation;
        }

        public List<String> getWordPhonicsSplit() {
            return wordPhonicsSplit;
        }

        public void setWordPhonicsSplit(List<String> wordPhonicsSplit) {
            this.wordPhonicsSplit = wordPhonicsSplit;
        }

        public List<PhoneticPhonicsSplitDTO> getPhoneticPhonicsSplit() {
            return phoneticPhonicsSplit;
        }

        public void setPhoneticPhonicsSplit(List<PhoneticPhonicsSplitDTO> phoneticPhonicsSplit) {
            this.phoneticPhonicsSplit = phoneticPhonicsSplit;
        }

        public List<String> getWordSplit() {
            return wordSplit;
        }

        public void setWordSplit(List<String> wordSplit) {
            this.wordSplit = wordSplit;
        }

        public List<PhoneticSplitDTO> getPhoneticSplit() {
            return phoneticSplit;
        }

        public void setPhoneticSplit(List<PhoneticSplitDTO> phoneticSplit) {
            this.phoneticSplit = phoneticSplit;
        }

        /**
         * PhoneticPhonicsSplitDTO and PhoneticSplitDTO have the same fields but are distinct
         * types, so a change to one does not reach the other and their lists cannot be swapped.
         */
        public static class PhoneticPhonicsSplitDTO {
            private String phonetic;
            private String pronunciation;

            public String getPhonetic() {
                return phonetic;
            }

            public void setPhonetic(String phonetic) {
                this.phonetic = phonetic;
            }

            public String getPronunciation() {
                return pronunciation;
            }

            public void setPronunciation(String pronunciation) {
                this.pronunciation = pronunciation;
            }
        }

        public static class PhoneticSplitDTO {
            private String phonetic;
            private String pronunciation;

            public String getPhonetic() {
                return phonetic;
            }

            public void setPhonetic(String phonetic) {
                this.phonetic = phonetic;
            }

            public String getPronunciation() {
                return pronunciation;
            }

            public void setPronunciation(String pronunciation) {
                this.pronunciation = pronunciation;
            }
        }
    }
}
