/*
 * Saves a guest address on the device, registers so that a token exists, then runs the merge and
 * waits until an address id is stored. It then checks that the local list is empty and that the
 * server's address book holds the same address under that id.
 */
package com.dalrizo.commonbase.sty_utils;

import com.dalrizo.app.AgainstShopServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.appcompat.app.AppCompatActivity;

import com.dalrizo.commonbase.sty_model.STY_AddressDTO;
import com.dalrizo.commonbase.sty_model.STY_NetAddressBook;
import com.dalrizo.commonbase.sty_net.NetUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A guest's address book (kept on the device by STY_ListDataSaveUtil) is merged into the account at sign-in
 * (STY_AddressLoginMergeUtils, as the login dialog calls it): the addresses reach the shop server stand-in, the
 * device's copy is cleared and the merged address's id kept.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressMergeTest extends AgainstShopServer {




    @Test
    public void guestAddressBookIsMergedIntoTheAccountAtSignIn() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        STY_AddressDTO address = new STY_AddressDTO();
        address.setFirstname("Ann");
        address.setLastname("Lee");
        address.setCountry_id(223);
        address.setAddress_1("1 Main St");
        address.setCity("Springfield");
        address.setPostcode("12345");
        address.setPhone("5551234567");
        address.setDefault(true);
        // The file "listDataSave" and key "listDataSaveData" are where the merge reads the guest
        // list, so the same names are used here.
        new STY_ListDataSaveUtil(activity, "listDataSave").setDataList("listDataSaveData", List.of(address));

        AtomicReference<NetUser.ResponseRegisterAccount> reg = new AtomicReference<>();
        NetUser.INSTANCE.netRegisterAccount("ann@example.com", "secret1", 0, null, (data, msg) -> { reg.set(data); return null; });
        // Registration signs the user in first, so the merge can send the address to the account.
        await(() -> reg.get() != null);

        new STY_AddressLoginMergeUtils().addressLoginMerge(activity);
        STY_DataSaveUtil addressId = new STY_DataSaveUtil(activity, "addressId");
        // The stored addressId is the signal that the merge has finished.
        await(() -> !addressId.getDataValue("addressId").isEmpty());
        // A merged guest list is removed from the device, so it is not sent a second time at a
        // later sign-in.
        assertTrue(new STY_ListDataSaveUtil(activity, "listDataSave").getDataList("listDataSaveData").isEmpty());

        AtomicReference<STY_NetAddressBook.ResponseAddress> book = new AtomicReference<>();
        STY_NetAddressBook.INSTANCE.netAddress(null, (data, msg) -> { book.set(data); return null; });
        await(() -> book.get() != null);
        List<STY_AddressDTO> saved = book.get().getData();
        // One address in, one address saved: the merge does not duplicate entries.
        assertEquals(1, saved.size());
        assertEquals("Ann", saved.get(0).getFirstname());
        // The id kept on the device matches the server's id for the merged address.
        assertEquals(addressId.getDataValue("addressId"), saved.get(0).getId());
        // The country id, an integer field, also survives the trip to the server.
        assertEquals(223, saved.get(0).getCountry_id());
    }
}
