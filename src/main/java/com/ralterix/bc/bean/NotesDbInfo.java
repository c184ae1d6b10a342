/*
 * Mutable holder of one note as stored in notes_table: a numeric uid plus title and content
 * strings. Both strings start empty and their setters throw on null, so the two getters always
 * return non-null text. uid is 0 until it is set.
 */
package com.ralterix.bc.bean;

import kotlin.jvm.internal.Intrinsics;

public final class NotesDbInfo {
    private long uid;//每一个笔记设置一个主键
    private String notesTitle = "";//笔记的标题
    private String notesContent = "";//笔记内容

    public final String getNotesContent() {
        return this.notesContent;
    }

    public final String getNotesTitle() {
        return this.notesTitle;
    }

    public final long getUid() {
        return this.uid;
    }

    public final void setNotesContent(String notesContent) {
        Intrinsics.checkNotNullParameter(notesContent, "<set-?>");
        this.notesContent = notesContent;
    }

    public final void setNotesTitle(String notesTitle) {
        Intrinsics.checkNotNullParameter(notesTitle, "<set-?>");
        this.notesTitle = notesTitle;
    }

    public final void setUid(long uid) {
        this.uid = uid;
    }
}
