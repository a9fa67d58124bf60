/*
 * Handles the login window's buttons against a Login model. Login opens a StartFrame for the
 * selected username and closes the login window. New User validates a typed name and adds it.
 * Delete User removes the user's file, the model entry and the list row, in that order. Exit quits
 * the JVM after confirmation. When no user is selected, each selection-based action only shows a
 * warning.
 */
package fight.controller.selections;

import fight.model.other.Login;
import fight.view.menus.LoginFrame;
import fight.view.menus.StartFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JOptionPane;

public class LoginController implements ActionListener
{
    private Login model;
    private LoginFrame view;
    
    public LoginController(Login model, LoginFrame view)
    {
        this.model = model;
        this.view = view;
    }
    
    public void actionPerformed(ActionEvent e)
    {
        String source = e.getActionCommand();
        
        //LOGIN
        if(source.equals("Login"))
        {
            // getSelectedUser is cast to String; null here means no row is selected.
            String selected = (String) view.getSelectedUser();
            //if no username is selected, a warning is shown
            if(selected == null)
                JOptionPane.showMessageDialog(null, "Please select a user..", "No Users Selected", JOptionPane.WARNING_MESSAGE, null);
            
            //else if a username is selected, getting username and creating a new StartFrame
            else
            {
                // The new StartFrame is built before the login window is disposed.
                new StartFrame(selected);
                view.dispose();
            }
        }
        
        //ADD NEW USER
        if(source.equals("New User"))
        {
            LoginFrame.AddUser addUser = new LoginFrame.AddUser();
            // The AddUser panel is embedded as the dialog message, so its text box can be read
            // after OK (value 0).
            int selected = JOptionPane.showConfirmDialog(null, addUser, "Add New Username", JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE, null);
            if(selected == JOptionPane.OK_OPTION)
            {
                String username = addUser.getAddBox().getText();
                // Rejects names containing any of the nine characters " < > ? * \ | / : because a
                // username is also used as a file name under usersData (see the deletion below).
                // For example, "a/b" is refused. An empty name passes this check.
                if(username.contains("\"") || username.contains("<") || username.contains(">") || username.contains("?") || 
                        username.contains("*") || username.contains("\\") || username.contains("|") || username.contains("/") || username.contains(":"))
                    JOptionPane.showMessageDialog(null, "Please don\'t use \n \" " +" < " + " > " + " ? " +" * " + " \\ " +" | " + " / " +" : " +"\n in your username", "Username FAILED", 
                            JOptionPane.ERROR_MESSAGE, null);
                else
                {
                    // The name is read a second time from the text box rather than from username;
                    // both hold the same text.
                    model.addUser(addUser.getAddBox().getText());
                    view.refreshList();
                }
            }
        }

        //DELETE USER
        if(source.equals("Delete User"))
        {
            String selected = (String) view.getSelectedUser();
            
            //if no username is selected, a warning is shown
            if(selected == null)
                JOptionPane.showMessageDialog(null, "Please select a user to delete", "No Users Selected", JOptionPane.WARNING_MESSAGE, null);
            
            else
            {
                // The dialog uses OK_CANCEL, but the check compares with YES_OPTION. Both
                // constants are 0, so clicking OK confirms the deletion.
                int delete = JOptionPane.showConfirmDialog(null, "Are you REALLY sure you want to delete this user?\n All progresses will be lost.",
                        "Confirm Delete", JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null);
                //If the users confirms the deletion, the file's user is removed and the list is update.
                if(delete == JOptionPane.YES_OPTION)
                {
                    try 
                    {
                        // If deleteUser throws IOException, the model and list refreshes below are
                        // skipped and only the failure dialog appears.
                        model.deleteUser(new File("usersData/" + selected));
                        model.refreshUsers(selected);
                        view.refreshList();
                        JOptionPane.showMessageDialog(null, "User successfully deleted.", "Deletion OK", JOptionPane.INFORMATION_MESSAGE, null);
                    } 
                    catch (IOException ex) 
                    {
                        JOptionPane.showMessageDialog(null, "An error occured during the user\'s deletion :(", "Deletion FAILED", JOptionPane.ERROR_MESSAGE, null);
                    }
                }
            }
        }
        
        //EXIT
        if(source.equals("Exit"))
        {
            // "Yes" is button index 0, which equals YES_OPTION; any other choice or closing the
            // dialog keeps the game running.
            int selected = JOptionPane.showOptionDialog(null, "Do you really want to exit game?", "EXIT GAME", JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE, null, new String[]{"Yes", "No"}, source);
            if(selected == JOptionPane.YES_OPTION)
                System.exit(0);
        }
    }
}
