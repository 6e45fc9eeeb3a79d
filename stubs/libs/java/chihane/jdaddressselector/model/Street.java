// Stand-in for the JDAddressSelector library: one street offered by an AddressProvider.
package chihane.jdaddressselector.model;

public class Street {
    public int id;
    public String name;

    public Street(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
