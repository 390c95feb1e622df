/*
 * Holds the text fields of one row (class, book name, two paths, size, teacher name and favourite
 * flag) with its id, plus two values filled in later at bind time. Each String given to a
 * constructor or to setFav goes through text(), so the getters return "" instead of null. Fields
 * that a shorter constructor leaves out keep their "" initialisers, so callers can use string
 * methods without null checks.
 */
package com.BribeRio.curriculaofiraq.Models;

/**
 * One book, malazem or favourite row. Text read as null is kept as "". bookExists and position
 * are set by the adapter when it binds the row.
 */
public class MyData {
    private int id;
    private String studyClass = "", bookName = "", bookPath = "", bookPath_Telegram = "", bookSize = "", teacherName = "", fav = "";
    private boolean bookExists;
    private int position;

    public MyData() {
    }

    /**
     * Carries only an id and a favourite state; every other text field stays "" from its
     * initialiser.
     */
    public MyData(int id, String fav) {
        this.id = id;
        this.fav = text(fav);
    }

    public MyData(int id, String studyClass, String bookName, String bookPath, String bookPath_Telegram, String bookSize, String fav) {
        // Passes an empty teacher name to the full constructor, so both forms share one
        // null-mapping path.
        this(id, studyClass, bookName, bookPath, bookPath_Telegram, bookSize, "", fav);
    }

    public MyData(int id, String studyClass, String bookName, String bookPath, String bookPath_Telegram, String bookSize, String teacherName, String fav) {
        this.id = id;
        this.studyClass = text(studyClass);
        this.bookName = text(bookName);
        this.bookPath = text(bookPath);
        this.bookPath_Telegram = text(bookPath_Telegram);
        this.bookSize = text(bookSize);
        this.teacherName = text(teacherName);
        this.fav = text(fav);
    }

    /**
     * Maps null to "" and returns any other string unchanged, including one that is already empty.
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    public int getId() {
        return id;
    }

    public String getStudyClass() {
        return studyClass;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookPath() {
        return bookPath;
    }

    public String getBookPath_Telegram() {
        return bookPath_Telegram;
    }

    public String getBookSize() {
        return bookSize;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getFav() {
        return fav;
    }

    /**
     * Also goes through text(), so setFav(null) stores "" just as the constructors do.
     */
    public void setFav(String fav) {
        this.fav = text(fav);
    }

    public boolean isBookExists() {
        return bookExists;
    }

    public void setBookExists(boolean bookExists) {
        this.bookExists = bookExists;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
