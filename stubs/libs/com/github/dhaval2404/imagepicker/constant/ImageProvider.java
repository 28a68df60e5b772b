// Stand-in for Dhaval2404's ImagePicker library (see ../ImagePicker.java): where the image comes from.
package com.github.dhaval2404.imagepicker.constant;

public enum ImageProvider {
    GALLERY, CAMERA, BOTH
}
