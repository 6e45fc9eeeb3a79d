// Stand-in for the JDAddressSelector library: one province offered by an AddressProvider.
package chihane.jdaddressselector.model;

public class Province {
    public int id;
    public String name;

    public Province(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
