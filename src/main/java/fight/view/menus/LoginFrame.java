package fight.view.menus;

import fight.controller.selections.LoginController;
import fight.model.other.Login;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * model of frame used in login.
 *
 */
public class LoginFrame extends JFrame {
	private static final int FONT_SIZE = 14;

	private Object[] users;
	private Login model;
	private JButton login;
	private JButton addUser;
	private JButton deleteUser;
	private JButton exitGame;
	private JList<Object> usersList;
	private JPanel loginPanel;
	private LoginController controller;

	private static final long serialVersionUID = -3659784088881687800L;

	/**
	 * Frame di selezione dell'utente
	 * */
	public LoginFrame() {
		super();

		/**
		 * setting up frame.
		 */
		this.setSize(440, 250);
		this.setTitle("Login");
		this.setLocationRelativeTo(null);
		this.setResizable(false);
		this.setLayout(new BorderLayout());

		// The model must exist before setUsersNames reads the users file, and that must run before
		// setLoginPanel builds the list from the users array.
		this.model = new Login();
		this.controller = new LoginController(this.model, this);
		this.setUsersNames();

		/**
		 * method to set buttons.
		 */
		this.setButtons();
		/**
		 * method to set center panel--listed names.
		 */
		this.setLoginPanel();
		/**
		 * method to set south panel.
		 */
		this.setSouthPanel();

		this.setVisible(true);
	}
	/**
	 * method to set all four buttons and add actions.
	 */
	private void setButtons() {
		/**
		 * name to log in.
		 */
		this.login = new JButton("Login");
		this.login.setActionCommand("Login");
		this.login.addActionListener(this.controller);
		/**
		 * add a user to the list.
		 */
		this.addUser = new JButton("Add User");
		this.addUser.setActionCommand("New User");
		this.addUser.addActionListener(this.controller);
		/**
		 * delete the selected user.
		 */
		this.deleteUser = new JButton("Delete User");
		this.deleteUser.setActionCommand("Delete User");
		this.deleteUser.addActionListener(this.controller);
		/**
		 * exit the game.
		 */
		this.exitGame = new JButton("Exit Game");
		this.exitGame.setActionCommand("Exit");
		this.exitGame.addActionListener(this.controller);
	}

	/**
	 * method to set users in an array to set into the list.
	 */
	public void setUsersNames() {
		this.model.extractFromUsersFile();
		// Names are shown in the order the set returns them.
		this.users = this.model.getUsersSet().toArray();
	}

	/**
	 * method to set south panel.
	 */
	private void setSouthPanel() {
		final JPanel south = new JPanel();
		south.add(this.login);
		south.add(this.addUser);
		south.add(this.deleteUser);
		south.add(this.exitGame);
		this.add(south, BorderLayout.SOUTH);
	}

	/**
	 * method to set center panel.
	 */
	private void setLoginPanel() {
		this.loginPanel = new JPanel(new GridLayout(2, 1, 0, 0));
		/**
		 * label.
		 */
		final JLabel title = new JLabel("Select a user and press the 'Login'" + " button");
		title.setFont(new Font(null, Font.ITALIC, FONT_SIZE));
		title.setHorizontalAlignment(JLabel.CENTER);
		this.loginPanel.add(title);
		/**
		 * panel.
		 */
		this.usersList = new JList<>(this.users);
		final JScrollPane usersScroll = new JScrollPane(this.usersList);
		this.usersList.setFont(new Font("Arial", Font.BOLD + Font.ITALIC, FONT_SIZE + 1));
		this.loginPanel.add(usersScroll);
		this.add(this.loginPanel, BorderLayout.CENTER);
	}
	/**
	 * method to reload the users list.
	 */
	public void refreshList() {
		this.setUsersNames();
		// The old panel is removed before a new one is built, so two user lists are never shown at
		// once; the selection is lost.
		this.remove(this.loginPanel);
		this.setLoginPanel();
		this.getContentPane().validate();
		this.getContentPane().repaint();
	}
	/**
	 * getter method--returns selected user.
	 * @return selected user value
	 */
	public Object getSelectedUser() {
		// Returns null when no user is selected.
		return this.usersList.getSelectedValue();
	}

	/**
	 * panel to add a new user.
	 */
	public static class AddUser extends JPanel {
		/**
		 * UID.
		 */
		private static final long serialVersionUID = 3992962021822412772L;

		private JTextField addBox;
		/**
		 * Constructor AddUser.
		 */
		public AddUser() {
			/**
			 * setting up panel.
			 */
			super();
			this.setLayout(new GridBagLayout());
			this.setPanel();

		}
		/**
		 * method called in constructor.
		 */
		private void setPanel() {
			final GridBagConstraints display = new GridBagConstraints();
			display.gridy = 0;
			display.insets = new Insets(5, 3, 5, 3);
			/**
			 * label for what to write on text area.
			 */
			final JLabel title = new JLabel("Add the new User Name in the " + "text area below: ");
			title.setFont(new Font(null, Font.ITALIC, FONT_SIZE));

			this.add(title, display);
			/**
			 * text area for the new user.
			 */
			this.addBox = new JTextField(20);
			this.addBox.setFont(new Font(null, Font.BOLD, FONT_SIZE));

			display.gridy = 1;
			this.add(this.addBox, display);
		}
		/**
		 * getter--returns the new user name.
		 * @return
		 * 			JTextField addBox
		 */
		public JTextField getAddBox() {
			return this.addBox;
		}
	}
}
