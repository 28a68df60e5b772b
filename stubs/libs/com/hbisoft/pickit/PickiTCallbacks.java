// Stand-in for PickiT's PickiTCallbacks (com.github.HBiSoft:PickiT, served by no registry): the
// callbacks a host implements to hear how a picked Uri becomes a file path.
package com.hbisoft.pickit;

import java.util.ArrayList;

public interface PickiTCallbacks {

    /** The Uri is not a local file: a copy is about to be made. */
    void PickiTonUriReturned();

    /** The copy has started. */
    void PickiTonStartListener();

    /** The copy's progress, 0..100. */
    void PickiTonProgressUpdate(int progress);

    /** The path of the file (the picked file itself, or its copy), or the reason there is none. */
    void PickiTonCompleteListener(String path, boolean wasDriveFile, boolean wasUnknownProvider, boolean wasSuccessful, String reason);

    default void PickiTonMultipleCompleteListener(ArrayList<String> paths, boolean wasSuccessful, String reason) {
    }
}
