/*
 * Holds one node of the city tree, its id and name, and can travel in a Parcel or through Java
 * serialization.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/** A province, city or district of the city tree. */
public final class CityItem implements Parcelable, Serializable {
	private static final long serialVersionUID = 1L;

	public final int id;
	public final String name;

	public CityItem(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * The id is written before the name, and createFromParcel reads them back in that same order,
	 * so the two must change together.
	 */
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeString(name);
	}

	public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>() {
		public CityItem createFromParcel(Parcel in) {
			return new CityItem(in.readInt(), in.readString());
		}

		public CityItem[] newArray(int size) {
			return new CityItem[size];
		}
	};
}
