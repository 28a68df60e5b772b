/*
 * Models a menu response: a list of top-level entries, each with colours, text, an image, an order
 * and a version string, and each able to hold a tree of sub-menu entries. Every string in an entry
 * is stored as given and passed through JavaCipher.decrypt when read. The lists and the int exp,
 * iat and nbf values come back as they stand. Sub-menu entries can also be built in code through a
 * constructor that encrypts its arguments, so the same getters read them back.
 */
package com.prinenor.beans.common;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

public class CommonMenuBean extends LiveDataBean {

    private List<MenuList> data;
    private int exp;
    private int iat;
    private String iss;
    private int nbf;

    /**
     * Returns the stored list itself, not a copy. The sub_menu lists inside each entry are
     * likewise returned undecrypted, and only their strings are decoded, one getter call at a
     * time.
     */
    public List<MenuList> getData() {
        return data;
    }

    public int getExp() {
        return exp;
    }

    public int getIat() {
        return iat;
    }

    public String getIss() {
        return iss;
    }

    public int getNbf() {
        return nbf;
    }

    public void setData(List<MenuList> data) {
        this.data = data;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setIat(int iat) {
        this.iat = iat;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public void setNbf(int nbf) {
        this.nbf = nbf;
    }

    /**
     * Serializable, so an entry and its Submenu tree can go through Java serialization in stored
     * form. Every getter except getSub_menu decrypts again on each call.
     */
    public static class MenuList implements Serializable {
        private String bg_color;
        private String current_version_code;
        private String description;
        private String id;
        private String image;
        private String order_id;
        private List<Submenu> sub_menu;
        private String text_color;
        private String title;

        public String getBg_color() {

            return JavaCipher.decrypt(bg_color);
        }

        public String getCurrent_version_code() {

            return JavaCipher.decrypt(current_version_code);
        }

        public String getDescription() {

            return JavaCipher.decrypt(description);
        }

        public String getId() {

            return JavaCipher.decrypt(id);
        }

        public String getImage() {

            return JavaCipher.decrypt(image);
        }

        public String getOrder_id() {
            return JavaCipher.decrypt(order_id);
        }

        public List<Submenu> getSub_menu() {
            return sub_menu;
        }

        public String getText_color() {

            return JavaCipher.decrypt(text_color);
        }

        public String getTitle()
        {
            return JavaCipher.decrypt(title);
        }

        /**
         * Setters store the value unchanged, so they expect the same form the getters decrypt.
         * Setting plain text here would send that plain text through decrypt on the next read.
         */
        public void setBg_color(String bg_color) {
            this.bg_color = bg_color;
        }

        public void setCurrent_version_code(String current_version_code) {
            this.current_version_code = current_version_code;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setSub_menu(List<Submenu> sub_menu) {
            this.sub_menu = sub_menu;
        }

        public void setText_color(String text_color) {
            this.text_color = text_color;
        }
        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * A sub-menu entry whose own sub_menu list holds further Submenu objects, so menus can
         * nest to any depth. Any walk over them has to recurse until it reaches a null or empty
         * list.
         */
        public static class Submenu implements Serializable {

            private String bg_color;
            private String description;
            private String id;
            private String image;
            private String order_id;
            private String status;
            private List<Submenu> sub_menu;
            private String text_color;
            private String title;
            // The screen a pick of this sub-menu opens. The server does not send it: the
            // dashboard's menu listener sets it from the entry (transient, so Gson skips it).
            private transient Class<?> navigateActivity;

            /**
             * Encrypts each argument before storing it, so getImage, getTitle and getId return the
             * original iconLink, title and id for as long as JavaCipher.decrypt reverses
             * JavaCipher.encrypt. For example, new Submenu(url, "Reports", "7") makes getTitle()
             * give "Reports" and getId() give "7". Every other field, sub_menu included, stays
             * null.
             */
            public Submenu(String iconLink, String title, String id) {
                this.image = JavaCipher.encrypt(iconLink);
                this.title = JavaCipher.encrypt(title);
                this.id = JavaCipher.encrypt(id);
            }

            public String getBg_color() {

                return JavaCipher.decrypt(bg_color);
            }

            public String getDescription() {

                return JavaCipher.decrypt(description);
            }

            public String getId() {

                return JavaCipher.decrypt(id);
            }

            public String getImage() {

                return JavaCipher.decrypt(image);
            }

            public String getOrder_id() {

                return JavaCipher.decrypt(order_id);
            }

            public String getStatus() {

                return JavaCipher.decrypt(status);
            }

            /**
             * Returns the nested list as stored, with no decryption. An entry built through the
             * constructor has this as null until setSub_menu runs.
             */
            public List<Submenu> getSub_menu() {
                return sub_menu;
            }

            public String getText_color() {

                return JavaCipher.decrypt(text_color);
            }

            public String getTitle() {

                return JavaCipher.decrypt(title);
            }


            /**
             * Unlike the constructor, the setters store raw values, so anything passed here must
             * already be in the form the getters decrypt.
             */
            public void setBg_color(String bg_color) {
                this.bg_color = bg_color;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setSub_menu(List<Submenu> sub_menu) {
                this.sub_menu = sub_menu;
            }

            public void setText_color(String text_color) {
                this.text_color = text_color;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Null until setNavigateActivity runs. Because the field is transient, it is also
             * dropped when a Submenu goes through Java serialization, so a deserialized entry
             * needs it set again.
             */
            public Class<?> getNavigateActivity() {
                return navigateActivity;
            }

            public void setNavigateActivity(Class<?> navigateActivity) {
                this.navigateActivity = navigateActivity;
            }

        }
    }
}
