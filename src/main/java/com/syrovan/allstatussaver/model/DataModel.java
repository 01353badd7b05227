/*
 * Carries one file's path and name, and can be passed in a Parcel or through Java serialization.
 */
package com.syrovan.allstatussaver.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DataModel implements Serializable, Parcelable {

    public static final Creator<DataModel> CREATOR;
    private String filename;
    private String filepath;

    /**
     * Reads filename, then filepath, the same order writeToParcel writes them; changing only one
     * of the two orders swaps the fields on the way back.
     */
    public DataModel(Parcel parcel) {
        this.filename = parcel.readString();
        this.filepath = parcel.readString();
    }


    static {
        CREATOR = new Creator<DataModel>() {
            @Override
            public DataModel createFromParcel(Parcel source) {
                return new DataModel(source);
            }

            @Override
            public DataModel[] newArray(int p) {
                return new DataModel[p];
            }
        };
    }

    /**
     * The argument order here is path first, then name.
     */
    public DataModel(String filepath, String filename) {
        this.filepath = filepath;
        this.filename = filename;
    }


    public String getFilepath() {
        return this.filepath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.filename);
        dest.writeString(this.filepath);
    }
}
