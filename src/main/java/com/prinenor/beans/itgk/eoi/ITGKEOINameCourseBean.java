/*
 * Carries a single data object, not a list, beside the exp, iss, iat and nbf strings, which pass
 * through unchanged. That object groups two separate lists, one of course records and one of EOI
 * records. Each record holds a code and a name that its getters decrypt through JavaCipher.decrypt
 * on each call. Nothing here links an entry in one list to an entry in the other by position, and
 * the two lists can differ in length.
 */
package com.prinenor.beans.itgk.eoi;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class ITGKEOINameCourseBean extends LiveDataBean {
    private DataClass data;
    private String exp;
    private String iss;
    private String iat;
    private String nbf;

    /**
     * May be null if no data object was set, so callers must check it before reaching the inner
     * lists.
     */
    public DataClass getData() {
        return data;
    }

    public String getExp() {
        return exp;
    }

    public String getIat() {
        return iat;
    }

    public String getIss() {
        return iss;
    }

    public String getNbf() {
        return nbf;
    }

    public void setData(DataClass data) {
        this.data = data;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public void setIat(String iat) {
        this.iat = iat;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public void setNbf(String nbf) {
        this.nbf = nbf;
    }

    public static class DataClass {
        private List<CourseClass> course;
        private List<EOIClass> eoi;

        /**
         * Returns the stored list itself; it is null until setCourse runs, and edits made through
         * it change this object.
         */
        public List<CourseClass> getCourse() {
            return course;
        }

        public List<EOIClass> getEoi() {
            return eoi;
        }

        public void setCourse(List<CourseClass> course) {
            this.course = course;
        }

        public void setEoi(List<EOIClass> eoi) {
            this.eoi = eoi;
        }

        public static class CourseClass {
            private String Course_Code;
            private String Course_Name;

            public String getCourse_Code() {
                return JavaCipher.decrypt(Course_Code);
            }

            public String getCourse_Name() {
                return JavaCipher.decrypt(Course_Name);
            }

            public void setCourse_Code(String course_Code) {
                Course_Code = course_Code;
            }

            public void setCourse_Name(String course_Name) {
                Course_Name = course_Name;
            }
        }

        /**
         * Follows the same pattern as CourseClass: setters assign the stored form and getters
         * decrypt it on every read.
         */
        public static class EOIClass {
            private String EOI_Code;
            private String EOI_Name;

            public String getEOI_Code() {
                return JavaCipher.decrypt(EOI_Code);
            }

            public String getEOI_Name() {
                return JavaCipher.decrypt(EOI_Name);
            }

            public void setEOI_Code(String EOI_Code) {
                this.EOI_Code = EOI_Code;
            }

            public void setEOI_Name(String EOI_Name) {
                this.EOI_Name = EOI_Name;
            }
        }
    }

}
