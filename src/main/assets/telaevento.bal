# name|type|parent|left|top|width|height|text|text colour|colour (sizes in dips)
paneleventotopo|Panel||0|0|320|50|||#FF1E4D8C
bteventovoltar|Label|paneleventotopo|7|4|30|40|Voltar|#FFFFFFFF|
bteventoconfiguracao|Label|paneleventotopo|284|4|36|40|Config|#FFFFFFFF|
lbeventonome|Label|paneleventotopo|40|4|260|40||#FFFFFFFF|
scrolleventomenu|ScrollView||0|50|320|305|||#FFFFFFFF
paneleventorodape|Panel||0|355|320|65|||#FF1E4D8C
lbhome|Label|paneleventorodape|8|7|100|30|Início|#FFFFFFFF|
bthome|Label|paneleventorodape|8|40|100|20|Menu|#FFFFFFFF|
lblerqrcode|Label|paneleventorodape|105|7|110|30|Ler QR Code|#FFFFFFFF|
btlerqrcode|Label|paneleventorodape|105|40|110|20|Escanear|#FFFFFFFF|
lbhelp|Label|paneleventorodape|239|7|80|30|Ajuda|#FFFFFFFF|
bthelp|Label|paneleventorodape|239|40|80|20|Ajuda|#FFFFFFFF|
