/*
 * Plain data holder: a user name plus a list of child users, forming a tree.
 */
package asum.xframework.xdatamanager.manager;

import java.util.ArrayList;

public class User {

    public User(){}
    public String name;
    public ArrayList<User> childs = new ArrayList<>();
}
