/*
 * Binds one UserEntity to the twelve placeholders of the statement returned by b, using converters
 * from the owning UserDaoImpl. Fields that can be null go to G; set values go to f for text and t
 * for numbers.
 */
package chat.db.user;

import io.getstream.chat.android.offline.repository.database.internal.ChatDatabase_Impl;

import java.util.Map;

public final class UserInsertAdapter extends F3.j_2 {
    public final UserDaoImpl dao;

    public UserInsertAdapter(UserDaoImpl userDaoImpl, ChatDatabase_Impl chatDatabase) {
        super(chatDatabase);
        this.dao = userDaoImpl;
    }

    @Override
    public final String b() {
        // OR REPLACE makes SQLite delete a row that conflicts on a unique or primary key and
        // insert the new one instead of failing. The column order here fixes the indices used in
        // d: id is 1 and extraData is 12.
        return "INSERT OR REPLACE INTO `stream_chat_user` (`id`,`originalId`,`name`,`image`,`role`,`createdAt`,`updatedAt`,`lastActive`,`invisible`,`banned`,`mutes`,`extraData`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(J3.g_2 _connection, Object entity) {
        UserEntity user = (UserEntity) entity;
        String id = user.id;
        if (id == null) {
            _connection.G(1);
        } else {
            _connection.f(1, id);
        }
        String originalId = user.originalId;
        if (originalId == null) {
            _connection.G(2);
        } else {
            _connection.f(2, originalId);
        }
        String name = user.name;
        if (name == null) {
            _connection.G(3);
        } else {
            _connection.f(3, name);
        }
        String image = user.image;
        if (image == null) {
            _connection.G(4);
        } else {
            _connection.f(4, image);
        }
        String role = user.role;
        if (role == null) {
            _connection.G(5);
        } else {
            _connection.f(5, role);
        }
        UserDaoImpl userDaoImpl = this.dao;
        J4.a_2 dateConverter = userDaoImpl.dateConverter;
        // Dates go through the static J4.a_2.g into a Long. A null result goes to G and any other
        // to t; createdAt, updatedAt and lastActive each follow this pattern.
        Long createdAt = J4.a_2.g(user.createdAt);
        if (createdAt == null) {
            _connection.G(6);
        } else {
            _connection.t(6, createdAt.longValue());
        }
        Long updatedAt = J4.a_2.g(user.updatedAt);
        if (updatedAt == null) {
            _connection.G(7);
        } else {
            _connection.t(7, updatedAt.longValue());
        }
        Long lastActive = J4.a_2.g(user.lastActive);
        if (lastActive == null) {
            _connection.G(8);
        } else {
            _connection.t(8, lastActive.longValue());
        }
        // Booleans are always bound, as 1 for true and 0 for false, and never go to G.
        _connection.t(9, user.invisible ? 1L : 0L);
        _connection.t(10, user.banned ? 1L : 0L);
        // mutes becomes JSON text through the jsonConverter's a field. A null string goes to G.
        String json = userDaoImpl.jsonConverter.a.toJson(user.mutes);
        if (json == null) {
            _connection.G(11);
        } else {
            _connection.f(11, json);
        }
        Map<String, Object> map = user.extraData;
        // The extraData map becomes a string through mapConverter.a and is bound at 12, or sent to
        // G when that string is null.
        String extraData = userDaoImpl.mapConverter.a(map);
        if (extraData == null) {
            _connection.G(12);
        } else {
            _connection.f(12, extraData);
        }
    }
}
