/*
 * Describes one printer by an int id, a name, a socket address, a printer UUID and an int default
 * status, with getters and no setters. The constructor rejects a null name, socket address or
 * UUID, while the two ints need no check. equals and hashCode both use all five fields, so they
 * stay consistent with each other. The class is Serializable, so instances can go through Java
 * serialization.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Printer implements Serializable {
    private int id;

    private String name;
    private String socket_address;

    private  String printer_uuid;
    private  int defaultStatus;

    public Printer(int id, String name, String socket_address,
                   String printer_uuid,
                   int defaultStatus) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(socket_address, "socket_address");
        Intrinsics.checkNotNullParameter(printer_uuid, "printer_uuid");
        this.id = id;
        this.name = name;
        this.socket_address = socket_address;
        this.printer_uuid = printer_uuid;
        this.defaultStatus = defaultStatus;
    }

    public final int getDefaultStatus() {
        return defaultStatus;
    }

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getPrinterUuid() {
        return printer_uuid;
    }

    public final String getSocketAddress() {
        return socket_address;
    }

    @Override
    public boolean equals(Object obj) {
        if(this != obj) {
            if((obj instanceof Printer)){
                // Both int fields are compared with ==.
                return this.id == ((Printer)obj).id
                && Intrinsics.areEqual(this.name, ((Printer)obj).name)
                && Intrinsics.areEqual(this.socket_address, ((Printer)obj).socket_address)
                && Intrinsics.areEqual(this.printer_uuid, ((Printer)obj).printer_uuid)
                && defaultStatus == ((Printer)obj).defaultStatus;
            } else {
               return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself. Worked case: id 1, empty strings (hash 0) and
        // defaultStatus 0 give 1 * 31^4 = 923521.
        int result = Integer.hashCode(this.id) * 31;
        String name = this.name;
        int nameHash;
        if(name != null) {
            nameHash = name.hashCode();
        } else {
            nameHash = 0;
        }
        result = (result + nameHash) * 31;
        String socket_address = this.socket_address;

        int socketAddressHash;
        if(socket_address != null) {
            socketAddressHash = socket_address.hashCode();
        } else {
            socketAddressHash = 0;
        }

        result = (result + socketAddressHash) * 31;
        String printer_uuid = this.printer_uuid;
        int printerUuidHash;
        if(printer_uuid != null) {
            printerUuidHash = printer_uuid.hashCode();
        } else {
            printerUuidHash = 0;
        }

        // defaultStatus enters last with weight 1 and id first with weight 31^4, so swapping the
        // values of the two ints changes the hash.
        return (result + printerUuidHash) * 31 + Integer.hashCode(this.defaultStatus);
    }

    @Override
    public String toString() {
        // The socket address and UUID are included verbatim.
        return "Printer(id=" + this.id + ", name=" + this.name + ", socket_address=" + this.socket_address + ", printer_uuid=" + this.printer_uuid + ", defaultStatus=" + this.defaultStatus + ")";
    }
}
